package com.talromex.soldier.bean;

/** Reply of common/register: the same shape as LoginBeanOK. */
public class RignBeanOk extends LoginBeanOK {
}
