/*
 * Holds eight string values for one task row, such as Call_id, Date, Task_summary, Assignment,
 * Response, Forget_Task, tastFor and subject, and is Serializable. Every field starts as an empty
 * string, so unset values read as "" rather than null. Nothing is parsed, so Date stays text.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Top_5_getterSetter implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String Call_id = "";
	private String Date = "";
	private String Task_summary = "";
	private String Assignment = "";
	private String Response = "";
	private String Forget_Task = "";
	/**
	 * The spelling tastFor is used here and in its accessors, so the bean property name is
	 * tastFor. Code that looks up a differently spelled name will not match it.
	 */
	private String tastFor = "";
	private String subject = "";
	
	
	
	public String getCall_id() {
		return Call_id;
	}
	public void setCall_id(String call_id) {
		Call_id = call_id;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getTask_summary() {
		return Task_summary;
	}
	public void setTask_summary(String task_summary) {
		Task_summary = task_summary;
	}
	public String getAssignment() {
		return Assignment;
	}
	public void setAssignment(String assignment) {
		Assignment = assignment;
	}
	public String getResponse() {
		return Response;
	}
	public void setResponse(String response) {
		Response = response;
	}
	public String getTastFor() {
		return tastFor;
	}
	public void setTastFor(String tastFor) {
		this.tastFor = tastFor;
	}
	public String getForget_Task() {
		return Forget_Task;
	}
	public void setForget_Task(String forget_Task) {
		Forget_Task = forget_Task;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	

}
