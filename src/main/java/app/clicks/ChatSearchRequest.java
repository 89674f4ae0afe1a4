/*
 * Plain GET string request for the chat user search. The search text travels only in url, so it
 * must be encoded there before this is built.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.sara777.androidmatkaa.ChatStart;

/**
 * GET of the users whose name matches the search; the query is part of the url.
 */
public final class ChatSearchRequest extends StringRequest {

	public ChatSearchRequest(ChatStart activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);
	}
}
