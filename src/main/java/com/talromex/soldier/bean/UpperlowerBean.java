package com.talromex.soldier.bean;

/** Reply of company/position/setPositionInfo; no caller reads a field. */
public class UpperlowerBean {
}
