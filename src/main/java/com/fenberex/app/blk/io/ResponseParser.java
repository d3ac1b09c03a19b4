/*
 * Turns server response text into bean objects. Each response is a JSON object with "ERRORCODE"
 * and "RESULT" keys. Each method opens it with org.json, walks to the object or array it needs,
 * and passes each piece as text to the shared Gson to bind onto a bean class. Paged responses also
 * replace one of three static PageInfo fields, so callers read the page state after the matching
 * parse call. On bad input a method prints the stack trace and returns an empty list, a partial
 * list, a default object or null, depending on the method.
 */
package com.fenberex.app.blk.io;

import com.fenberex.app.blk.bean.AccountListInfo;
import com.fenberex.app.blk.bean.AllMyPhoto;
import com.fenberex.app.blk.bean.AllRoadInfo;
import com.fenberex.app.blk.bean.AnchorLabelInfo;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import com.fenberex.app.blk.bean.DayEarningsInfo;
import com.fenberex.app.blk.bean.HistoryNoticeInfo;
import com.fenberex.app.blk.bean.HotCityInfo;
import com.fenberex.app.blk.bean.MessageInfo;
import com.fenberex.app.blk.bean.OneDayEarnOfRoadInfo;
import com.fenberex.app.blk.bean.PageInfo;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.fenberex.app.blk.bean.RequestMessageInfo;
import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;
import com.fenberex.app.blk.bean.StatisticsData;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.bean.WalletInfo;
import com.fenberex.app.blk.bean.WeMeUserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	
	/**
	 * Replaced by parsePhotoList, parseRoadTrafficList, and parseMessageList or
	 * parseRequestMessageList respectively; each holds the page info from the latest parse of that
	 * kind and is static, so every caller sees the same value.
	 */
	public static PageInfo pageInfoPhoto=new PageInfo();
	public static PageInfo pageInfoRoad=new PageInfo();
	public static PageInfo pageInfoMessage=new PageInfo();
	/**
	 * One Gson instance serves every method; each JSON element is turned back into text with
	 * toString and then bound to the bean class.
	 */
	public static final Gson gson=new Gson();
	
	public static String getErrorCode(String json) {
		// Returns null when the text is not a JSON object or has no "ERRORCODE" key; the exception
		// is only printed.
		String errorCode = null;
		try {
			JSONObject jobj = new JSONObject(json);
			errorCode = jobj.getString("ERRORCODE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return errorCode;
	}
	public static String getResult(String json) {
		// Same pattern as getErrorCode, returning "RESULT" as a string, or null.
		String result = null;
		try {
			JSONObject jobj = new JSONObject(json);
			result = jobj.getString("RESULT");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
	/**
	 * 解析路况收益数据列表
	 */
	public static List<OneDayEarnOfRoadInfo> parseOneDayEarnList(String json) {
		// On a JSONException the elements bound before it stay in the list, so a partial list can
		// come back. Gson's own parse errors are not JSONExceptions, so they reach the caller.
		List<OneDayEarnOfRoadInfo> list = new ArrayList<OneDayEarnOfRoadInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), OneDayEarnOfRoadInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 关注的路况
	 */
	public static AttentionRoadInfo parseAttentionRoad(String json)
	{
		// Starts as a default instance, which is returned if "RESULT" is missing or not an object,
		// so a JSONException never yields null here.
		AttentionRoadInfo mAttentionRoadInfo=new AttentionRoadInfo();
		try {
			JSONObject jobj = new JSONObject(json);
			String result = jobj.getJSONObject("RESULT").toString();
			mAttentionRoadInfo=gson.fromJson(result, AttentionRoadInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mAttentionRoadInfo;
	}
	
	/**
	 * 解析个人信息
	 */
	public static UserInfoEntity parseUserInfo(String json)
	{
		// Catches Exception, unlike the list parsers above, so any failure, including a Gson
		// binding error, yields null.
		UserInfoEntity mUserInfoEntity = null;
		try {
			JSONObject jobj = new JSONObject(json);
			String result = jobj.getJSONObject("RESULT").toString();
			mUserInfoEntity = gson.fromJson(result,UserInfoEntity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUserInfoEntity;
	}
	
	/**
	 * 解析路况列表
	 */
	public static List<RoadTrafficListInfo> parseRoadTrafficList(String json) {
		List<RoadTrafficListInfo> list = new ArrayList<RoadTrafficListInfo>();
		try {
			JSONObject jobjj = new JSONObject(json);
			JSONObject jobj=jobjj.getJSONObject("RESULT");//返回对象
			// The page info is stored before the list is read, so a valid "pageInfo" with a broken
			// "roadList" still updates pageInfoRoad while an empty or partial list is returned.
			ResponseParser.pageInfoRoad = gson.fromJson(jobj.getJSONObject("pageInfo").toString(),PageInfo.class);//解析Pageinfo
			JSONArray jarry = jobj.getJSONArray("roadList");//解析list
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), RoadTrafficListInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析分页的图片列表
	 */
	public static ArrayList<PhotoInfo> parsePhotoList(String json) {
		ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
		try {
			JSONObject jobjj = new JSONObject(json);
			JSONObject jobj=jobjj.getJSONObject("RESULT");//返回对象
			// Same order as parseRoadTrafficList: pageInfoPhoto is replaced before the "list"
			// array is read.
			ResponseParser.pageInfoPhoto = gson.fromJson(jobj.getJSONObject("pageInfo").toString(),PageInfo.class);//解析Pageinfo
			JSONArray jarry = jobj.getJSONArray("list");//解析list
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), PhotoInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析 用户列表
	 */
	public static ArrayList<WeMeUserInfo> parseWeMeUserList(String json) {
		ArrayList<WeMeUserInfo> list = new ArrayList<WeMeUserInfo>();
		try {
			JSONObject jobj =new JSONObject(json);
			// Here RESULT is the array itself, with no page wrapper.
			JSONArray jarry=jobj.getJSONArray("RESULT");//解析list
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), WeMeUserInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析图片列表
	 */
	public static ArrayList<PhotoInfo> parsePhotoArray(String json) {
		ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), PhotoInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static ArrayList<AttentionRoadInfo> parseAttentionRoadList(String json) {
		ArrayList<AttentionRoadInfo> list = new ArrayList<AttentionRoadInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), AttentionRoadInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<String> parseAnchorLabels(String json) {
		List<String> list = new ArrayList<String>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				// Each element is bound to AnchorLabelInfo only to take its label, so the list
				// holds plain strings in array order.
				AnchorLabelInfo anchorLabelInfo = gson.fromJson(jarry.get(i).toString(), AnchorLabelInfo.class);
				list.add(anchorLabelInfo.getLabel());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<AllMyPhoto> parseAllMyPhotos(String json) {
		List<AllMyPhoto> list = new ArrayList<AllMyPhoto>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				// Catching Exception means a Gson binding error also ends the loop, and the
				// elements bound so far are returned.
				list.add(gson.fromJson(jarry.get(i).toString(), AllMyPhoto.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<HotCityInfo> parseHotCityList(String json) {
		List<HotCityInfo> list = new ArrayList<HotCityInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), HotCityInfo.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<AllRoadInfo> parseAllRoadList(String json) {
		List<AllRoadInfo> list = new ArrayList<AllRoadInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), AllRoadInfo.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<AccountListInfo> parseAccountList(String json) {
		List<AccountListInfo> list = new ArrayList<AccountListInfo>();
		try {
			JSONObject jobj = new JSONObject(json);
			// RESULT is an object whose "dataList" array holds the accounts.
			jobj = jobj.getJSONObject("RESULT");
			JSONArray jarry = jobj.getJSONArray("dataList");
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), AccountListInfo.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static HotCityInfo parseHotCity(String json) {
		HotCityInfo hotCityInfo = null;
		try {
			JSONObject jobj = new JSONObject(json);
			jobj = jobj.getJSONObject("RESULT");
			// Binds the whole RESULT object; any failure leaves null, as in parseWallet and
			// parseStatistics.
			hotCityInfo = gson.fromJson(jobj.toString(), HotCityInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hotCityInfo;
	}
	
	public static WalletInfo parseWallet(String json) {
		WalletInfo walletInfo = null;
		try {
			JSONObject jobj = new JSONObject(json);
			jobj = jobj.getJSONObject("RESULT");
			walletInfo = gson.fromJson(jobj.toString(), WalletInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return walletInfo;
	}
	
	public static StatisticsData parseStatistics(String json) {
		StatisticsData statisticsData = null;
		try {
			JSONObject jobj = new JSONObject(json);
			jobj = jobj.getJSONObject("RESULT");
			statisticsData = gson.fromJson(jobj.toString(), StatisticsData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statisticsData;
	}
	
	public static List<RewardNum> parseRewardList(String json){
		List<RewardNum> rewardNum = null;
		try {
			JSONObject jobj = new JSONObject(json);
			JSONArray jarry = jobj.getJSONArray("RESULT");
			int len = jarry.length();
			// The list is created only after RESULT proves to be an array, and it is reset to null
			// in the catch. Callers get null on any failure, while an empty array gives an empty
			// list.
			rewardNum = new ArrayList<RewardNum>();
			for (int i = 0; i < len; i++) {
				rewardNum.add(gson.fromJson(jarry.get(i).toString(), RewardNum.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			rewardNum = null;
		}
		return rewardNum;
	}
	
	public static List<RewardNum> parseNestedRewardList(String json){
		List<RewardNum> rewardNum = null;
		try {
			JSONObject jobj = new JSONObject(json);
			// RESULT is read as a string and parsed again, so it may arrive as a string that holds
			// the JSON object; "rewardRecord" is then read from that object.
			jobj = new JSONObject(jobj.getString("RESULT"));
			JSONArray jarry = jobj.getJSONArray("rewardRecord");
			int len = jarry.length();
			rewardNum = new ArrayList<RewardNum>();
			for (int i = 0; i < len; i++) {
				rewardNum.add(gson.fromJson(jarry.get(i).toString(), RewardNum.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			rewardNum = null;
		}
		return rewardNum;
	}
	
	public static List<HistoryNoticeInfo> parseHistoryNotices(String json) {
		List<HistoryNoticeInfo> historyNoticeInfo = null;
		try {
			JSONObject jobj = new JSONObject(json);
			jobj = jobj.getJSONObject("RESULT");
			// Reads the "recordList" array of the RESULT object; any failure returns null, as in
			// parseRewardList.
			JSONArray jarry = jobj.getJSONArray("recordList");
			int len = jarry.length();
			historyNoticeInfo = new ArrayList<HistoryNoticeInfo>();
			for (int i = 0; i < len; i++) {
				historyNoticeInfo.add(gson.fromJson(jarry.get(i).toString(), HistoryNoticeInfo.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			historyNoticeInfo = null;
		}
		return historyNoticeInfo;
	}
	
	/**
	 * 获取当日收益
	 */
	public static DayEarningsInfo parseDayEarnings(String json) {
		// This default is always overwritten, either by the Gson result or by null in the catch,
		// so a failure returns null rather than this object.
		DayEarningsInfo dayEarningsInfo = new DayEarningsInfo();
		try {
			JSONObject jobjj = new JSONObject(json);
			JSONObject jobj=jobjj.getJSONObject("RESULT");//返回对象
			dayEarningsInfo = gson.fromJson(jobj.toString(), DayEarningsInfo.class);
			
		} catch (Exception e) {
			e.printStackTrace();
			dayEarningsInfo = null;
		}
		return dayEarningsInfo;
	}
	
	/**
	 * 解析 我的消息 语音列表
	 */
	public static ArrayList<MessageInfo> parseMessageList(String json) {
		ArrayList<MessageInfo> list = new ArrayList<MessageInfo>();
		try {
			JSONObject jobjj = new JSONObject(json);
			JSONObject jobj=jobjj.getJSONObject("RESULT");//返回对象
			// parseRequestMessageList also writes pageInfoMessage, so after both have run the
			// field holds whichever finished last.
			pageInfoMessage = gson.fromJson(jobj.getJSONObject("pageInfo").toString(),PageInfo.class);//解析Pageinfo
			JSONArray jarry = jobj.getJSONArray("voiceList");//解析list
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), MessageInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike parseRequestMessageList, a JSONException here drops the partial list and
			// returns null.
			list = null;
		}
		return list;
	}
	
	/**
	 * 解析 语音请求 语音列表
	 */
	public static ArrayList<RequestMessageInfo> parseRequestMessageList(String json) {
		ArrayList<RequestMessageInfo> list = new ArrayList<RequestMessageInfo>();
		try {
			JSONObject jobjj = new JSONObject(json);
			JSONObject jobj=jobjj.getJSONObject("RESULT");//返回对象
			pageInfoMessage = gson.fromJson(jobj.getJSONObject("pageInfo").toString(),PageInfo.class);//解析Pageinfo
			JSONArray jarry = jobj.getJSONArray("voiceList");//解析list
			int len = jarry.length();
			for (int i = 0; i < len; i++) {
				list.add(gson.fromJson(jarry.get(i).toString(), RequestMessageInfo.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
