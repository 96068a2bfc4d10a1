package com.talromex.soldier.bean;

/** Reply of company/position/createPosition; only its arrival is used. */
public class CreatePositionBean {
}
