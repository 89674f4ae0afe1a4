/*
 * Joins two strings through a caller's builder.
 */
package strings;

public final class StringConcat {
    public static String concat(StringBuilder sb, String a, String b) {
        // The builder is appended to, so reusing it keeps earlier text in front.
        return sb.append(a).append(b).toString();
    }
}
