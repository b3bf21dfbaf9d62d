/*
 * Serializable holder for one row that PremiumMovieAdapter draws using its title, grade label and
 * poster address. The other values are stored and returned unchanged.
 */
package com.braneto.movie.PremiumMovie;

import java.io.Serializable;

public class PremiumMovieItem implements Serializable
{
	/**
	 * Fixed so that instances serialized earlier stay readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1036951224410595394L;
	
	private String category;
	
	// 영화 코드
	private String pcode;
	
	// 영화 이미지 주소
	private String imageURL;
	
	// 영화 심의 등급
	private String grade;
	
	// 영화 명
	private String title;
	
	private int auth;
	
	public void SetCategory(String category)
	{
		this.category = category;
	}

	public String GetCategory()
	{
		return this.category;
	}
	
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
	
	public void SetAuth(int auth)
	{
		this.auth = auth;
	}

	public int GetAuth()
	{
		return this.auth;
	}
	
	/**
	 * The label must equal one of the four labels the adapter checks, character for character, or
	 * the row shows no grade icon.
	 */
	public void SetGrade(String grade)
	{
		this.grade = grade;
	}
	
	public String GetGrade()
	{
		return this.grade;
	}
	
	public void SetTitle(String title)
	{
		this.title = title;
	}
	
	public String GetTitle()
	{
		return this.title;
	}
}
