/*
 * Immutable search result holding the name, mobile and last message shown in ChatStart's list.
 */
package app.clicks;

/**
 * One row of the chat user search (ChatStart.users).
 */
public final class ChatUser {

	public final String name;
	public final String mobile;
	public final String lastMessage;

	public ChatUser(String name, String mobile, String count, String lastMessage, Boolean selected) {
		this.name = name;
		this.mobile = mobile;
		this.lastMessage = lastMessage;
	}
}
