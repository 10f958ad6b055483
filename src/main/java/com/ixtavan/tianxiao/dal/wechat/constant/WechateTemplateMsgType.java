/*
 * Lists template message kinds, each pairing an integer code and title with a template identifier
 * string; getByVaule finds the constant for a code by a linear scan rather than through a map.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

public enum WechateTemplateMsgType {
	BATCH(0, "群发消息","OPENTM206931779"),
	COURSE_PLAN_TO_STU(1, "课表提醒","OPENTM206164897"),
	COURSE_START_TO_STU(2, "上课提醒","OPENTM207867433"),
	COURSE_SIGNIN_TO_STU(3, "签到提醒","OPENTM205219027"),
	COURSE_EVALUATION_TO_STU(4, "评价提醒","OPENTM203979202"),
	TEACHER_EVALUATION_TO_STU(5, "老师评语","OPENTM206165018"),
	COURSE_UPDATE_TO_STU(6, "上课调整通知","OPENTM203313282");
	
	

	private int value;
	private String title;
	private String templateId;
	
	/**
	 * Walks values() in declaration order and returns the first match; codes outside 0 to 6 return
	 * null, so check the result before calling getTemplateId on it.
	 */
	public static WechateTemplateMsgType getByVaule(int value){
		for(WechateTemplateMsgType type : WechateTemplateMsgType.values()) {
			if(type.getValue() == value) {
				return type;
			}
		}
		return null;
	}
	
	WechateTemplateMsgType(int value, String title,String templateId) {
		this.value = value;
		this.title = title;
		this.templateId = templateId;
	}

	public int getValue() {
		return this.value;
	}

	public String getTitle() {
		return this.title;
	}

	public String getTemplateId() {
		return templateId;
	}
}
