/*
 * Static entry point for the app's server calls. Each public static method wraps its arguments in
 * a request object, calls start() on it and returns; results come back later through the
 * StringCallback. The URL fields are package-private statics fixed when the class first loads, and
 * the request tasks read baseUrl or sendMsgUrl when they run. Apart from the constructor, the
 * context field and setNodeHistoryStopped, every member is static, so no instance is needed to
 * send a request.
 */
package com.solmevia.smpleoperation.network;

import android.content.Context;

import com.solmevia.smpleoperation.common.StringCallback;

public class ApiRequests {
    // The server's address; the system property "smpleoperation.server" points it elsewhere.
    static String server = System.getProperty("smpleoperation.server", "http://api.example:8081");
    static String baseUrl = server + "/index.php?act=cron/APPGetDataApi";
    static String sendMsgUrl = server + "/index.php?act=MsgSend/send";
    /**
     * Static, so one flag is shared by every ApiRequests instance and by other code in the
     * package. It starts as a boxed false.
     */
    static Boolean nodeHistoryStopped = false;
    /**
     * Set only by the constructor; the static request methods cannot reach this instance field.
     */
    private Context context;

    public ApiRequests(Context context) {
        this.context = context;
    }

    /**
     * An instance method that writes a static field: calling it on any instance changes the flag
     * seen through all of them.
     */
    public void setNodeHistoryStopped(boolean stopped) {
        nodeHistoryStopped = stopped;
    }

    /**
     * SendSmsTask posts to sendMsgUrl rather than to baseUrl plus a path. It returns "-2" to the
     * callback if the request throws an IOException.
     */
    public static void sendSmsMessage(String userName, String phone, String type,
                                      final StringCallback callback) {
        new SendSmsTask(userName, phone, type, callback).start();
    }

    public static void login(String username, String password, final StringCallback callback) {
        LoginTask loginTask = new LoginTask(username, password, callback);
        loginTask.start();
    }

    public static void getProvince(String token, final StringCallback callback) {
        GetProvinceTask getProvinceTask = new GetProvinceTask(token,callback);
        getProvinceTask.start();
    }

    public static void forgetPassword(String username, String phone, String newPassword, final StringCallback callback) {
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest(username, phone, newPassword, callback);
        forgetPasswordRequest.start();
    }

    public static void addShownProject(String username, String projectId, String token, final StringCallback callback) {
        // The arguments go to AddShownProjectRequest as token, projectId, username, the reverse of
        // this method's own order. Keep this mapping when either signature changes.
        new AddShownProjectRequest(token, projectId, username, callback).start();
    }

    public static void getDeviceContact(String projectId, String page, String rows, String pageSum, String typeId, String token, final StringCallback callback) {
        // token moves from last position here to first in the GetDeviceContactTask constructor;
        // the other values keep their relative order.
        GetDeviceContactTask getDeviceContactTask = new GetDeviceContactTask(token, projectId, page, rows, pageSum, typeId, callback);
        getDeviceContactTask.start();
    }

    public static void register(String userName, String password, String company, String contactor, String phone, String email, final StringCallback callback) {
        RegisterTask registerTask = new RegisterTask(userName, password, company, contactor, phone, email, callback);
        registerTask.start();
    }

    public static void getAllProjects(String userName, String cityName, String unused, String page, String rows, String pageSum, String token, final StringCallback callback) {
        GetAllProjectTask getAllProjectTask = new GetAllProjectTask(userName, cityName, page, rows, pageSum, token, callback);
        getAllProjectTask.start();
    }

    public static void getNodeHistory(String projectId, String deviceId, String dataId, String startTime, String endTime, String page, String rows, String pageSum, String token, final StringCallback callback) {
        // deviceId and projectId trade places between this signature and the GetNodeHistoryTask
        // constructor.
        GetNodeHistoryTask getNodeHistoryTask = new GetNodeHistoryTask(deviceId, projectId, dataId, startTime, endTime, page, rows, token, callback);
        getNodeHistoryTask.start();
    }

    public static void getAlarmHistory(String projectId, String id, String startTime, String endTime, String page, String rows, String pageNum, String token, final StringCallback callback) {
        // The constructor wants token first and pageNum before rows, so both are reordered here.
        // GetAlarmHistoryTask then sends them as "pagenum" and "rows".
        GetAlarmHistoryTask getAlarmHistoryTask = new GetAlarmHistoryTask(token, projectId, id, startTime, endTime, page, pageNum, rows, callback);
        getAlarmHistoryTask.start();

    }

    public static void getCity(String id, String token, final StringCallback callback) {
        GetCityTask getCityTask = new GetCityTask(token, id, callback);
        getCityTask.start();
    }

    public static void getDeviceFaultList(String projectId, String id, String dataId, String token, final StringCallback callback) {
        // The argument order matches the constructor. The task posts to "/get_Device_QuXianList"
        // and reports an IOException as "-2".
        GetDeviceFaultListTask getDeviceFaultListTask = new GetDeviceFaultListTask(projectId, id, dataId, token, callback);
        getDeviceFaultListTask.start();
    }

    public static void getAppVersion(String token, final StringCallback callback) {
        GetAppVersionTask getAppVersionTask = new GetAppVersionTask(token, callback);
        getAppVersionTask.start();
    }

    public static void getEnergy(String projectId, String token, final StringCallback callback) {
        // The GetEnergyTask constructor takes the same order. On an IOException its callback does
        // not receive the "-2" most other tasks send.
        GetEnergyTask getEnergyTask = new GetEnergyTask(projectId, token, callback);
        getEnergyTask.start();
    }

    public static void checkSmsCode(String code, String type, String token, final StringCallback callback) {
        // The code and type are sent together with the token to "/checkSmsCode"; the reply is
        // passed to the callback unparsed.
        CheckSmsCodeTask checkSmsCodeTask = new CheckSmsCodeTask(code, type, token, callback);
        checkSmsCodeTask.start();
    }

    public static void getMaintenanceList(String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        // Paging values stay strings and are sent unchanged, for example page "1" and rows "20",
        // with no range check here.
        GetMaintenanceListTask getMaintenanceListTask = new GetMaintenanceListTask(projectId, page, rows, pageSum, token, callback);
        getMaintenanceListTask.start();
    }

    public static void resetPassword(String username, String password, String newPassword, String token, final StringCallback callback) {
        // ResetPasswordRequest receives token first, then username, password and newPassword.
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(token, username, password, newPassword, callback);
        resetPasswordRequest.start();
    }

    public static void getRepairList(String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        GetRepairListTask getRepairListTask = new GetRepairListTask(projectId, page, rows, pageSum, token, callback);
        getRepairListTask.start();
    }

    public static void getPartsList(String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        GetPartsListTask getPartsListTask = new GetPartsListTask(projectId, page, rows, pageSum, token, callback);
        getPartsListTask.start();
    }

    public static void getProjectAssignList(String username, String deviceName, String page, String rows, String pageNum, String token, final StringCallback callback) {
        // Both token and pageNum move: the constructor order is token, username, deviceName, page,
        // pageNum, rows.
        GetProjectAssignListTask getProjectAssignListTask = new GetProjectAssignListTask(token, username, deviceName, page, pageNum, rows, callback);
        getProjectAssignListTask.start();
    }

    public static void deleteProjectAssign(String username, String projectId, String token, final StringCallback callback) {
        DeleteProjectAssignTask deleteProjectAssignTask = new DeleteProjectAssignTask(token, username, projectId, callback);
        deleteProjectAssignTask.start();
    }

    public static void getProjectDeviceState(String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        // token is passed second here, ahead of the paging values, matching
        // GetProjectDeviceStateTask's constructor.
        GetProjectDeviceStateTask getProjectDeviceStateTask = new GetProjectDeviceStateTask(projectId, token, page, rows, pageSum, callback);
        getProjectDeviceStateTask.start();
    }

    public static void getDeviceNodeList(String deviceId, String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        GetDeviceNodeListTask getDeviceNodeListTask = new GetDeviceNodeListTask(deviceId, projectId, page, rows, pageSum, token, callback);
        getDeviceNodeListTask.start();
    }

    public static void getDeviceStatus(String deviceId, String projectId, String token, final StringCallback callback) {
        // token goes first, then deviceId and projectId in the order this method received them.
        GetDeviceStatusTask getDeviceStatusTask = new GetDeviceStatusTask(token, deviceId, projectId, callback);
        getDeviceStatusTask.start();
    }

    public static void addDeviceContact(String projectId, String userName, String email, String phone, String typeId, String token, final StringCallback callback) {
        // Besides token moving first, email comes before userName in the AddDeviceContactTask
        // constructor.
        AddDeviceContactTask addDeviceContactTask = new AddDeviceContactTask(token, projectId, email, userName, phone, typeId, callback);
        addDeviceContactTask.start();
    }

    public static void getUserInfo(String username, String token, final StringCallback callback) {
        // UserInfoRequest takes token before username.
        UserInfoRequest userInfoRequest = new UserInfoRequest(token, username, callback);
        userInfoRequest.start();
    }

    public static void addPart(String projectId, String partId, String version, String model, String serial, String name, String token, final StringCallback callback) {
        AddPartTask addPartTask = new AddPartTask(projectId, partId, version, model, serial, name, token, callback);
        addPartTask.start();
    }

    public static void addRepair(String projectId, String repairId, String time, String person, String parts, String content, String token, final StringCallback callback) {
        // AddRepairTask also takes projectId before repairId, so no reordering is needed.
        AddRepairTask addRepairTask = new AddRepairTask(projectId, repairId, time, person, parts, content, token, callback);
        addRepairTask.start();
    }

    public static void addMaintenanceRecord(String recordId, String projectId, String time, String person, String parts, String content, String token, final StringCallback callback) {
        // AddMaintenanceRecordTask expects recordId first, the same as this method.
        AddMaintenanceRecordTask addMaintenanceRecordTask = new AddMaintenanceRecordTask(recordId, projectId, time, person, parts, content, token, callback);
        addMaintenanceRecordTask.start();
    }

    public static void addMaintenancePlan(String projectId, String planId, String time, String remindTime, String remind, String content, String token, final StringCallback callback) {
        // This method takes projectId first but AddMaintenancePlanTask wants planId first, so the
        // two are swapped in this call. Since both are Strings, a mismatch would compile.
        AddMaintenancePlanTask addMaintenancePlanTask = new AddMaintenancePlanTask(planId, projectId, time, remindTime, remind, content, token, callback);
        addMaintenancePlanTask.start();
    }

    public static void getMaintenanceNoticeList(String projectId, String page, String rows, String pageSum, String token, final StringCallback callback) {
        GetMaintenanceNoticeTask getMaintenanceNoticeTask = new GetMaintenanceNoticeTask(projectId, page, rows, pageSum, token, callback);
        getMaintenanceNoticeTask.start();
    }

    public static void getDeviceContactUser(String projectId, String token, final StringCallback callback) {
        GetDeviceContactUserTask getDeviceContactUserTask = new GetDeviceContactUserTask(token, projectId, callback);
        getDeviceContactUserTask.start();
    }

    public static void addSuggestion(String title, String content, String datetime, String contact, String token, final StringCallback callback) {
        // AddSuggestionRequest receives token first, then title, content, datetime and contact.
        AddSuggestionRequest addSuggestionRequest = new AddSuggestionRequest(token, title, content, datetime, contact, callback);
        addSuggestionRequest.start();
    }


    public static void deleteDevicePart(String partId, String token, final StringCallback callback) {
        // DeleteDevicePartTask takes token before partId.
        DeleteDevicePartTask deleteDevicePartTask = new DeleteDevicePartTask(token, partId, callback);
        deleteDevicePartTask.start();
    }
}
