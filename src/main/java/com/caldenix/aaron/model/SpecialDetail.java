/*
 * Holds a list of Course entries together with one SpecialDanceInfo. Both fields start null, and
 * the accessors only read them or replace them whole.
 */
package com.caldenix.aaron.model;

import java.util.List;

public class SpecialDetail
{

	private List<Course>school;
 
    private  SpecialDanceInfo row;

	public List<Course> getSchool() 
	{
		return school;
	}

	public void setSchool(List<Course> school) 
	{
		this.school = school;
	}

	public SpecialDanceInfo getRow()
	{
		return row;
	}

	public void setRow(SpecialDanceInfo row)
	{
		this.row = row;
	}
	
}
