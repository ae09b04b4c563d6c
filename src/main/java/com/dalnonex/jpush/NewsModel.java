/*
 * Holds one stored notification (title, alert text, receipt time in milliseconds, notification id
 * and click flag) so it can be passed between screens. ShareJPushActivity reads it back from the
 * "newsModel" intent extra as a serializable object.
 */
package com.dalnonex.jpush;

public class NewsModel extends BaseBean{
	/**
	 * A fixed id keeps instances passed through intents readable across builds of this class.
	 */
	private static final long serialVersionUID = -8176201924573078780L;
	String title,alert;
	long time,notifactionId;
	private int isclick;
	
	/**
	 * The parameter order (title, time, id, alert, isclick) differs from the field order, so
	 * callers must match it.
	 */
	public NewsModel(String title,long time,long notifactionId,String alert,int isclick) {
		super();
		this.title=title;
		this.time=time;
		this.notifactionId=notifactionId;
		this.alert=alert;
		this.isclick=isclick;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getNotifactionId() {
		return notifactionId;
	}

	public void setNotifactionId(long notifactionId) {
		this.notifactionId = notifactionId;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	/**
	 * 返回isclick字段
	 * @return
	 */
	public int getIsclick() {
		return isclick;
	}

	/**
	 * 设置isclick字段
	 * @param isclick
	 */
	public void setIsclick(int isclick) {
		this.isclick = isclick;
	}

}
