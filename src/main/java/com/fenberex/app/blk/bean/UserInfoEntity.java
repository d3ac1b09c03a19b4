/*
 * Serializable user record mapped by @Table and @Column to a table named UserInfoEntity, with each
 * column named the same as its field. Apart from id and the two flags, every field is a string
 * that starts as null, including the sex, voice and status values. The fragments read the account
 * ID and city code from the instance in AppBaseApplication.userInfo when they build request
 * parameters.
 */
package com.fenberex.app.blk.bean;

import java.io.Serializable;

import library.db.annotation.Column;
import library.db.annotation.Table;

@Table(name = "UserInfoEntity") 
public class UserInfoEntity implements Serializable
{
	/**
	 * Fixed at 1; Java serialization compares this value when reading a stored instance back, so
	 * it should change if the fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;
	
	private int id = 1;
	
	@Column(name="accountID")
	private String accountID;

	@Column(name="sex")
	private String sex;
	
	@Column(name="nickName")
	private String nickName;
	
	@Column(name="headPic")
	private String headPic;
	
	@Column(name="realName")
	private String realName;
	
	@Column(name="mobile")
	private String mobile;
	
	@Column(name="isVoice")
	private String isVoice;
	
	@Column(name="cityName")
	private String cityName;
	
	@Column(name="cityCode")
	private String cityCode;
	
	@Column(name="status")
	private String status;
	
	@Column(name="remark")
	private String remark;
	
	@Column(name="reason")
	private String reason;
	
	@Column(name="idCard")
	private String idCard;
	
	@Column(name="loginAccount")
	private String loginAccount;
	
	@Column(name="loginPassword")
	private String loginPassword;
	
	@Column(name="attentionCityID")
	private String attentionCityID;
	
	/**
	 * A primitive field, so a new instance starts as false with no setter call.
	 */
	@Column(name="isLogin")
	private boolean isLogin;
	
	
	/**
	 * Starts true, so a newly built instance reads as a first launch until setFirstOpenApp(false)
	 * is called.
	 */
	@Column(name = "isFirstOpenApp")
	private boolean isFirstOpenApp = true;
	
	
	public String getAccountID() {
		return accountID;
	}
	public String getAttentionCityID() {
		return attentionCityID;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getHeadPic() {
		return headPic;
	}
	public int getId() {
		return id;
	}
	public String getIdCard() {
		return idCard;
	}
	public String getIsVoice() {
		return isVoice;
	}
	
	public String getLoginAccount() {
		return loginAccount;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNickName() {
		return nickName;
	}
	public String getRealName() {
		return realName;
	}
	public String getReason() {
		return reason;
	}
	public String getRemark() {
		return remark;
	}
	
	public String getSex() {
		return sex;
	}
	
	public String getStatus() {
		return status;
	}
	
	/**
	 * Boolean getters use the is-prefix, and their setters drop it: isFirstOpenApp pairs with
	 * setFirstOpenApp, and isLogin with setLogin.
	 */
	public boolean isFirstOpenApp() {
		return isFirstOpenApp;
	}
	public boolean isLogin() {
		return isLogin;
	}
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	public void setAttentionCityID(String attentionCityID) {
		this.attentionCityID = attentionCityID;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setFirstOpenApp(boolean isFirstOpenApp) {
		this.isFirstOpenApp = isFirstOpenApp;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setIsVoice(String isVoice) {
		this.isVoice = isVoice;
	}
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
	
}
