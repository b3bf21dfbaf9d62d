/*
 * Holds the detail values for one movie, mostly strings plus two ints, each behind a setter and
 * getter that stores or returns it without checks or conversion. It is not Serializable, unlike
 * the list item classes.
 */
package com.braneto.movie.PremiumMovie;

public class PremiumMovieInfoItem
{
	// 영화 코드
	private String pcode;
	
	// 영화 이미지 주소
	private String poster;
	
	// 영화 명
	private String title;
	
	// 감독
	private String director;
	
	// 장르
	private String genre;
	
	// 심의 등급 
	private String grade;
	
	// 상영 시간
	private int runningTime;
	
	// 가격
	private int price;
	
	// 줄거리
	private String synopsis;
	
	//  배우
	private String actor;
	
	// 추천
	private String recommand;
	
	public void SetCode(String pcode)
	{
		this.pcode = pcode;
	}
	
	public String GetCode()
	{
		return this.pcode;
	}
	
	public void SetPoster(String poster)
	{
		this.poster = poster;
	}
	
	public String GetPoster()
	{
		return this.poster;
	}
	
	public void SetTitle(String title)
	{
		this.title = title;
	}
	
	public String GetTitle()
	{
		return this.title;
	}
	
	public void SetDirector(String director)
	{
		this.director = director;
	}
	
	public String GetDirector()
	{
		return this.director;
	}
	
	public void SetGenre(String genre)
	{
		this.genre = genre;
	}
	
	public String GetGenre()
	{
		return this.genre;
	}
	
	public void SetGrade(String grade)
	{
		this.grade = grade;
	}
	
	public String GetGrade()
	{
		return this.grade;
	}
	
	/**
	 * No range check is made. An unset running time stays 0, so a caller cannot tell a missing
	 * value from zero.
	 */
	public void SetRunningTime(int runningTime)
	{
		this.runningTime = runningTime;
	}
	
	public int GetRunningTime()
	{
		return this.runningTime;
	}
	
	/**
	 * Stored as given, so a zero or negative price is kept. An unset price reads back as 0.
	 */
	public void SetPrice(int price)
	{
		this.price = price;
	}
	
	public int GetPrice()
	{
		return this.price;
	}
	
	public void SetSynopsis(String synopsis)
	{
		this.synopsis = synopsis;
	}
	
	public String GetSynopsis()
	{
		return this.synopsis;
	}
	public void SetActor(String actor)
	{
		this.actor = actor;
	}
	
	public String GetActor()
	{
		return this.actor;
	}
	public void SetRecommand(String recommand)
	{
		this.recommand = recommand;
	}
	
	public String GetRecommand()
	{
		return this.recommand;
	}
}
