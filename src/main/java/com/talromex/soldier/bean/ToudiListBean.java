package com.talromex.soldier.bean;

/** Reply of company/position/getInvitationList (POST); no caller reads a field. */
public class ToudiListBean {
}
