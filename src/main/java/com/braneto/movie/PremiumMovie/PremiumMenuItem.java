/*
 * Holds one menu entry as an int category paired with its display title, with plain setters and
 * getters and Java serialization support.
 */
package com.braneto.movie.PremiumMovie;

import java.io.Serializable;

public class PremiumMenuItem implements Serializable
{
	private static final long serialVersionUID = 2965240599730975446L;

	// 카테고리 
	private int category;
	
	// 카테고리 명
	private String title;
	
	public void SetCategory(int value)
	{
		this.category = value;
	}
	
	public int GetCategory()
	{
		return this.category;
	}
	
	public void SetTitle(String value)
	{
		this.title = value;
	}
	
	public String GetTitle()
	{
		return this.title;
	}
}
