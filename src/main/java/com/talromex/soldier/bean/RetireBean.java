package com.talromex.soldier.bean;

/** Reply of company/recruit/getRecruitList (filtered POST): the same shape as RecruitListBean. */
public class RetireBean extends RecruitListBean {
}
