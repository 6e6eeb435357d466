/*
 * Callback for a category selection, passing the chosen item as an untyped Object.
 */
package com.ab.talatiexam.listener;

public interface CategoryClickListener {
	void catgoryItemClick(Object selectedObject);

}
