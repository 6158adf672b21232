/*
 * Serializable record of one prize item with a type, a thumbnail name and a dress string.
 * AwardActivity fills index with the item's position within its catalog group and fenlei with the
 * group number.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class AwardDress implements Serializable{
	static final long serialVersionUID = -15515456L;
	/**
	 * Left null by AwardActivity when it builds candidates.
	 */
	private Long Id;
	private String type;	//类型
	private String suolvetu;	//缩略图
	private String dress;	//裙子数据
	private int index;
	private int fenlei;

	public AwardDress(){
	}

	public AwardDress(Long id, String type,String suolvetu, String dress, int index, int fenlei){
		this.Id = id;
		this.type = type;
		this.suolvetu = suolvetu;
		this.dress = dress;
		this.index = index;
		this.fenlei = fenlei;
	}

	public Long getId(){
		return Id;
	}

	public void setId(Long id){
		Id = id;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getSuolvetu(){
		return suolvetu;
	}

	public void setSuolvetu(String suolvetu){
		this.suolvetu = suolvetu;
	}
	public String getDress(){
		return dress;
	}

	public void setDress(String dress){
		this.dress = dress;
	}
	public int getIndex(){
		return index;
	}

	public void setIndex(int index){
		this.index = index;
	}

	public int getFenlei(){
		return fenlei;
	}

	public void setFenlei(int fenlei){this.fenlei = fenlei;}

}
