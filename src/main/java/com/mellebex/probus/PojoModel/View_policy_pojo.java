/*
 * Holds five string values: PolicyDoc, FileName, DocType, FullPath and Path. Each starts empty and
 * is changed through its setter, and the class is Serializable with UID 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class View_policy_pojo implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String PolicyDoc = "";
	private String FileName = "";
	private String DocType = "";
	/**
	 * FullPath and Path are stored separately, and nothing here builds one from the other or from
	 * FileName, so callers must keep them consistent.
	 */
	private String FullPath = "";
	private String Path = "";
	public String getPolicyDoc() {
		return PolicyDoc;
	}
	public void setPolicyDoc(String policyDoc) {
		PolicyDoc = policyDoc;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getDocType() {
		return DocType;
	}
	public void setDocType(String docType) {
		DocType = docType;
	}
	public String getFullPath() {
		return FullPath;
	}
	public void setFullPath(String fullPath) {
		FullPath = fullPath;
	}
	public String getPath() {
		return Path;
	}
	public void setPath(String path) {
		Path = path;
	}
	
	
	

}
