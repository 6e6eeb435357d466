/*
 * Plain data holder with no logic: every member is a field or an accessor without checks. Callers
 * fill a question through the setters and read its text, four options, correct option and the
 * user's choice back through the getters.
 */
package com.ab.talatiexam.initialize;

/**
 * Holds one gk_questions row and the user's choice: 0 untouched, -1 skipped, 1 to 4 the chosen
 * option.
 */
public class QuestionModel {
	private int quesId;
	private String question;
	private String answer1;
	private String answer2;
	private String answer3;
	private String answer4;
	/**
	 * No range check is made here. Whatever the caller sets is returned unchanged by getTrueAns.
	 */
	private int trueAns;
	private int levelId;
	private int corrected;
	private int topicId;
	/**
	 * Java starts this at 0, which is the untouched state, so a new model needs no setup before
	 * the quiz uses it.
	 */
	private int userAnswer;

	public void setQuesId(int quesId) {
		this.quesId = quesId;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}

	public String getAnswer4() {
		return answer4;
	}

	public void setAnswer4(String answer4) {
		this.answer4 = answer4;
	}

	public int getTrueAns() {
		return trueAns;
	}

	public void setTrueAns(int trueAns) {
		this.trueAns = trueAns;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public void setCorrected(int corrected) {
		this.corrected = corrected;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public int getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(int userAnswer) {
		this.userAnswer = userAnswer;
	}
}
