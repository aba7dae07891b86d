/*
 * Holds a base address and relative request paths as string constants for account, password, VIP
 * and config calls.
 */
package com.garsatix.disorders.entity;

public class ApiConfig {

    /**
     * Ends in a slash and every path below starts without one, so baseUrl + path has exactly one
     * slash between them.
     */
    public static final String baseUrl = "https://203.0.113.10/m/";

    //注册
    public static final String register = "api/doRegister";
    //登录
    public static final String login = "api/dologin";

    //删除账户
    public static final String delAccount = "api/delAccount";
    //修改密码
    public static final String modifyPw = "api/updatePsw";
    //修改VIP
    public static final String modifyVip = "api/updateVip";

    //获取VIP配置
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    //根据key获取配置
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
