package com.talromex.soldier.bean;

/** Reply of company/position/createPosition; only its success flag and message are used. */
public class CreatePositionBean extends BaseBean {
}
