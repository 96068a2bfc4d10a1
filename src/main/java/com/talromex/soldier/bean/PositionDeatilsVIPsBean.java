package com.talromex.soldier.bean;

/** Reply of personal/position/getPositionInfo, with the address the VIP page reads. */
public class PositionDeatilsVIPsBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends jobZhaopininfoBeam.DataBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
