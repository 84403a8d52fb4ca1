package com.solmevia.smpleoperation.network;

import android.content.Context;

import com.solmevia.smpleoperation.common.StringCallback;

public class ApiRequests {
    // The server's address; the system property "smpleoperation.server" points it elsewhere.
    static String server = System.getProperty("smpleoperation.server", "http://api.example:8081");
    static String baseUrl = server + "/index.php?act=cron/APPGetDataApi";
    static String sendMsgUrl = server + "/index.php?act=MsgSend/send";
    static Boolean nodeHistoryStopped = false;
    private Context context;

    public ApiRequests(Context context) {
        this.context = context;
    }

    public void setNodeHistoryStopped(boolean stopped) {
        nodeHistoryStopped = stopped;
    }

    public static void sendSmsMessage(String userName, String phone, String type,
                                      final StringCallback callback) {
        new SendSmsTask(userName, phone, type, callback).start();
    }

    public static void login(String strArg1, String strArg2, final StringCallback callback) {
        LoginTask loginTask = new LoginTask(strArg1, strArg2, callback);
        loginTask.start();
    }

    public static void getProvince(String strArg1, final StringCallback callback) {
        GetProvinceTask getProvinceTask = new GetProvinceTask(strArg1,callback);
        getProvinceTask.start();
    }

    public static void forgetPassword(String strArg1, String strArg2, String strArg3, final StringCallback callback) {
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest(strArg1, strArg2, strArg3, callback);
        forgetPasswordRequest.start();
    }

    public static void addShownProject(String strArg1, String strArg2, String strArg3, final StringCallback callback) {
        new AddShownProjectRequest(strArg3, strArg2, strArg1, callback).start();
    }

    public static void getDeviceContact(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, final StringCallback callback) {
        GetDeviceContactTask getDeviceContactTask = new GetDeviceContactTask(strArg6, strArg1, strArg2, strArg3, strArg4, strArg5, callback);
        getDeviceContactTask.start();
    }

    public static void register(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, final StringCallback callback) {
        RegisterTask registerTask = new RegisterTask(strArg1, strArg2, strArg3, strArg4, strArg5, strArg6, callback);
        registerTask.start();
    }

    public static void getAllProjects(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, final StringCallback callback) {
        GetAllProjectTask getAllProjectTask = new GetAllProjectTask(strArg1, strArg2, strArg4, strArg5, strArg6, strArg7, callback);
        getAllProjectTask.start();
    }

    public static void getNodeHistory(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, String strArg8, String strArg9, final StringCallback callback) {
        GetNodeHistoryTask getNodeHistoryTask = new GetNodeHistoryTask(strArg2, strArg1, strArg3, strArg4, strArg5, strArg6, strArg7, strArg9, callback);
        getNodeHistoryTask.start();
    }

    public static void getAlarmHistory(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, String strArg8, final StringCallback callback) {
        GetAlarmHistoryTask getAlarmHistoryTask = new GetAlarmHistoryTask(strArg8, strArg1, strArg2, strArg3, strArg4, strArg5, strArg7, strArg6, callback);
        getAlarmHistoryTask.start();

    }

    public static void getCity(String strArg1, String strArg2, final StringCallback callback) {
        GetCityTask getCityTask = new GetCityTask(strArg2, strArg1, callback);
        getCityTask.start();
    }

    public static void getDeviceFaultList(String strArg1, String strArg2, String strArg3, String strArg4, final StringCallback callback) {
        GetDeviceFaultListTask getDeviceFaultListTask = new GetDeviceFaultListTask(strArg1, strArg2, strArg3, strArg4, callback);
        getDeviceFaultListTask.start();
    }

    public static void getAppVersion(String strArg1, final StringCallback callback) {
        GetAppVersionTask getAppVersionTask = new GetAppVersionTask(strArg1, callback);
        getAppVersionTask.start();
    }

    public static void getEnergy(String strArg1, String strArg2, final StringCallback callback) {
        GetEnergyTask getEnergyTask = new GetEnergyTask(strArg1, strArg2, callback);
        getEnergyTask.start();
    }

    public static void checkSmsCode(String strArg1, String strArg2, String strArg3, final StringCallback callback) {
        CheckSmsCodeTask checkSmsCodeTask = new CheckSmsCodeTask(strArg1, strArg2, strArg3, callback);
        checkSmsCodeTask.start();
    }

    public static void getMaintenanceList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        GetMaintenanceListTask getMaintenanceListTask = new GetMaintenanceListTask(strArg1, strArg2, strArg3, strArg4, strArg5, callback);
        getMaintenanceListTask.start();
    }

    public static void resetPassword(String strArg1, String strArg2, String strArg3, String strArg4, final StringCallback callback) {
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(strArg4, strArg1, strArg2, strArg3, callback);
        resetPasswordRequest.start();
    }

    public static void getRepairList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        GetRepairListTask getRepairListTask = new GetRepairListTask(strArg1, strArg2, strArg3, strArg4, strArg5, callback);
        getRepairListTask.start();
    }

    public static void getPartsList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        GetPartsListTask getPartsListTask = new GetPartsListTask(strArg1, strArg2, strArg3, strArg4, strArg5, callback);
        getPartsListTask.start();
    }

    public static void getProjectAssignList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, final StringCallback callback) {
        GetProjectAssignListTask getProjectAssignListTask = new GetProjectAssignListTask(strArg6, strArg1, strArg2, strArg3, strArg5, strArg4, callback);
        getProjectAssignListTask.start();
    }

    public static void deleteProjectAssign(String strArg1, String strArg2, String strArg3, final StringCallback callback) {
        DeleteProjectAssignTask deleteProjectAssignTask = new DeleteProjectAssignTask(strArg3, strArg1, strArg2, callback);
        deleteProjectAssignTask.start();
    }

    public static void getProjectDeviceState(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        GetProjectDeviceStateTask getProjectDeviceStateTask = new GetProjectDeviceStateTask(strArg1, strArg5, strArg2, strArg3, strArg4, callback);
        getProjectDeviceStateTask.start();
    }

    public static void getDeviceNodeList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, final StringCallback callback) {
        GetDeviceNodeListTask getDeviceNodeListTask = new GetDeviceNodeListTask(strArg1, strArg2, strArg3, strArg4, strArg5, strArg6, callback);
        getDeviceNodeListTask.start();
    }

    public static void getDeviceStatus(String strArg1, String strArg2, String strArg3, final StringCallback callback) {
        GetDeviceStatusTask getDeviceStatusTask = new GetDeviceStatusTask(strArg3, strArg1, strArg2, callback);
        getDeviceStatusTask.start();
    }

    public static void addDeviceContact(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, final StringCallback callback) {
        AddDeviceContactTask addDeviceContactTask = new AddDeviceContactTask(strArg6, strArg1, strArg3, strArg2, strArg4, strArg5, callback);
        addDeviceContactTask.start();
    }

    public static void getUserInfo(String strArg1, String strArg2, final StringCallback callback) {
        UserInfoRequest userInfoRequest = new UserInfoRequest(strArg2, strArg1, callback);
        userInfoRequest.start();
    }

    public static void addPart(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, final StringCallback callback) {
        AddPartTask addPartTask = new AddPartTask(strArg1, strArg2, strArg3, strArg4, strArg5, strArg6, strArg7, callback);
        addPartTask.start();
    }

    public static void addRepair(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, final StringCallback callback) {
        AddRepairTask addRepairTask = new AddRepairTask(strArg1, strArg2, strArg3, strArg4, strArg5, strArg6, strArg7, callback);
        addRepairTask.start();
    }

    public static void addMaintenanceRecord(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, final StringCallback callback) {
        AddMaintenanceRecordTask addMaintenanceRecordTask = new AddMaintenanceRecordTask(strArg1, strArg2, strArg3, strArg4, strArg5, strArg6, strArg7, callback);
        addMaintenanceRecordTask.start();
    }

    public static void addMaintenancePlan(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, String strArg6, String strArg7, final StringCallback callback) {
        AddMaintenancePlanTask addMaintenancePlanTask = new AddMaintenancePlanTask(strArg2, strArg1, strArg3, strArg4, strArg5, strArg6, strArg7, callback);
        addMaintenancePlanTask.start();
    }

    public static void getMaintenanceNoticeList(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        GetMaintenanceNoticeTask getMaintenanceNoticeTask = new GetMaintenanceNoticeTask(strArg1, strArg2, strArg3, strArg4, strArg5, callback);
        getMaintenanceNoticeTask.start();
    }

    public static void getDeviceContactUser(String strArg1, String strArg2, final StringCallback callback) {
        GetDeviceContactUserTask getDeviceContactUserTask = new GetDeviceContactUserTask(strArg2, strArg1, callback);
        getDeviceContactUserTask.start();
    }

    public static void addSuggestion(String strArg1, String strArg2, String strArg3, String strArg4, String strArg5, final StringCallback callback) {
        AddSuggestionRequest addSuggestionRequest = new AddSuggestionRequest(strArg5, strArg1, strArg2, strArg3, strArg4, callback);
        addSuggestionRequest.start();
    }


    public static void deleteDevicePart(String strArg1, String strArg2, final StringCallback callback) {
        DeleteDevicePartTask deleteDevicePartTask = new DeleteDevicePartTask(strArg2, strArg1, callback);
        deleteDevicePartTask.start();
    }
}
