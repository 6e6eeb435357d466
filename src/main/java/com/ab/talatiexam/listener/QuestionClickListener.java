/*
 * Callback that reports a clicked question by its int position.
 */
package com.ab.talatiexam.listener;

public interface QuestionClickListener {

	void questionItemClick(int position);
}
