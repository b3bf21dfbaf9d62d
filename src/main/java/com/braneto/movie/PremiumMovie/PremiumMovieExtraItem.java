/*
 * Serializable holder for one movie row that PremiumMovieExtraAdapter reads for its title, grade
 * label and poster address. The other values are only stored and returned.
 */
package com.braneto.movie.PremiumMovie;

import java.io.Serializable;

public class PremiumMovieExtraItem implements Serializable
{
	/**
	 * Keeping this value fixed lets earlier serialized instances be read back; changing it makes
	 * their deserialization fail.
	 */
	private static final long serialVersionUID = -8426959025445226911L;

	// 영화 코드
	private String pcode;
	
	// 영화 이미지 주소
	private String imageURL;
	
	// 영화 명
	private String title;
	
	// 영화 장르
	private String category;
	
	// 영화 심의 등급
	private String grade;
	
	private int auth;
	
	public void SetCode(String pcode)
	{
		this.pcode = pcode;
	}
	
	public String GetCode()
	{
		return this.pcode;
	}
	
	public void SetImageURL(String url)
	{
		this.imageURL = url;
	}
	
	public String GetImageURL()
	{
		return this.imageURL;
	}
	
	public void SetTitle(String title)
	{
		this.title = title;
	}
	
	public String GetTitle()
	{
		return this.title;
	}
	
	public void SetCategory(String category)
	{
		this.category = category;
	}
	
	public String GetCategory()
	{
		return this.category;
	}

	/**
	 * Only an exact match with one of the adapter's four labels shows a grade icon.
	 */
	public void SetGrade(String grade)
	{
		this.grade = grade;
	}
	
	public String GetGrade()
	{
		return this.grade;
	}
	
	public void SetAuth(int auth)
	{
		this.auth = auth;
	}
	
	public int GetAuth()
	{
		return this.auth;
	}
}
