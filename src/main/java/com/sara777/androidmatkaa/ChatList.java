/*
 * Chat home page built by games.page with two entries. Start chat goes to app.clicks.ClickHandler
 * kind 2, and send to all goes to app.click.ClickHandler kind 4.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

/**
 * Chat home: send a message to every user, or start a chat.
 */
public class ChatList extends Screen {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		games.page(this, R.string.t_chat);
		games.add(this, getString(R.string.chat_start), new app.clicks.ClickHandler(this, 2));
		games.add(this, getString(R.string.chat_send_to_all), new app.click.ClickHandler(4, this));
	}
}
