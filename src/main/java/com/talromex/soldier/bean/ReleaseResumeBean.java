package com.talromex.soldier.bean;

/** Reply of company/resume/inviteInterview (GET); no caller reads a field. */
public class ReleaseResumeBean {
}
