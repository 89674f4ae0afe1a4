// Stands in for Firebase core's data-collection setting: on unless turned off.
package j9;

public class a_2 {
    public boolean b = true;
}
