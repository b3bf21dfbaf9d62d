/*
 * Plain holder for one image entry's code, address and view-type string. Unlike the list item
 * classes it is not Serializable, so it cannot be passed where a Serializable is required.
 */
package com.braneto.movie.PremiumMovie;

public class PremiumMovieInfoImageItem
{
	// 이미지 코드
	private String imageCode;
	
	// 이미지 주소
	private String imageURL;
	
	// 상세 보기 타입
	private String viewType;
	
	public void SetImageCode(String pcode)
	{
		imageCode = pcode;
	}
	
	public String GetImageCode()
	{
		return imageCode;
	}
	
	public void SetImageURL(String url)
	{
		imageURL = url;
	}
	
	public String GetImageURL()
	{
		return imageURL;
	}
	
	public void SetViewType(String type)
	{
		viewType = type;
	}
	
	public String GetViewType()
	{
		return viewType;
	}
}
