/*
 * Callback that reports the selected menu as an int identifier.
 */
package com.ab.talatiexam.listener;

public interface MenuItemClickListener {

	void menuItemClick(int selectedMenu);
}
