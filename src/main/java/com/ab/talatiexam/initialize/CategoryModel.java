/*
 * A plain holder for one category row; getCategoryList fills its id, name, question count and logo
 * from ab_category, in that table's sort order.
 */
package com.ab.talatiexam.initialize;

public class CategoryModel {
	private int cat_id;
	private String category;
	/**
	 * getCategoryList never sets this, so it stays null for categories read there.
	 */
	private String tablename;
	private int totalQues;
	private String logo;

	public int getCat_id() {
		return cat_id;
	}

	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	public int getTotalQues() {
		return totalQues;
	}
	public void setTotalQues(int totalQues) {
		this.totalQues = totalQues;
	}
	public String getTablename() {
		return tablename;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
