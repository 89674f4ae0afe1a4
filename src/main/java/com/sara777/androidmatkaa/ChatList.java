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
		show(R.layout.chat_list);
		on(R.id.sendToAll, new app.click.ClickHandler(4, this));
		on(R.id.startChat, new app.clicks.ClickHandler(this, 2));
	}
}
