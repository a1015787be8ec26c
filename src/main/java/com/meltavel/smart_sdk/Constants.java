/*
 * Holds the string constants the SDK keys its setup on: build-type keys and their environment
 * names, host roots, API and image-upload base addresses per environment, client codes,
 * login-version markers and network token names. The build, host and address groups pair a current
 * value with an _OLD one for the old login version. SmartSdk keeps LOGIN_VERISON_NEW or
 * LOGIN_VERISON_OLD in verisonTpye and calls getHost or getHostOld based on it. It also falls back
 * to CLIENT_CODE_MAINSIAPPB when no client code is given.
 */
package com.meltavel.smart_sdk;

public interface Constants {
    String APP_ROOT_PATH = "AppRoot";
    String APP_ERROR_LOG = "/AppRoot/log/";

    /**
     * Each build-type key and its _OLD pair hold the same text, so an equality check cannot tell
     * them apart.
     */
    String BUILD_TYPE_RELEASE = "release";
    String BUILD_TYPE_RELEASE_OLD = "release";
    String BUILD_TYPE_BETA = "beta";
    String BUILD_TYPE_BETA_OLD = "beta";
    String BUILD_TYPE_DEBUG = "debug";
    String BUILD_TYPE_DEBUG_OLD = "debug";

    /**
     * Environment names, matched in order to the release, beta and debug keys above.
     */
    String BUILD_TYPE_RELEASE_NAME = "PROD";
    String BUILD_TYPE_RELEASE_NAME_OLD = "PROD";
    String BUILD_TYPE_BETA_NAME = "UAT";
    String BUILD_TYPE_BETA_NAME_OLD = "UAT";
    String BUILD_TYPE_DEBUG_NAME = "SIT";
    String BUILD_TYPE_DEBUG_NAME_OLD = "SIT";

    /**
     * Each current root here differs from its _OLD pair, while among the API and upload bases
     * below only the release pair differs.
     */
    String ROOT_URL_RELEASE = "https://prod.example/";
    String ROOT_URL_RELEASE_OLD = "https://main.example/";
    String ROOT_URL_BETA = "https://uat2.example/";
    String ROOT_URL_BETA_OLD = "https://uat.example/";
    String ROOT_URL_DEBUG = "https://sit2.example/";
    String ROOT_URL_DEBUG_OLD = "https://sit.example/";

    String BASE_URL_RELEASE = "https://prod.example/pro_app_api/";
    String BASE_URL_RELEASE_OLD = "https://main.example/pro_app_api/";
    String BASE_URL_BETA = "https://uat.example/pro_app_api/";
    String BASE_URL_BETA_OLD = "https://uat.example/pro_app_api/";
    String BASE_URL_DEBUG = "https://sit.example/pro_app_api/";
    String BASE_URL_DEBUG_OLD = "https://sit.example/pro_app_api/";

    String BASE_URL_IMAGE_RELEASE = "http://prod.example/proAppApi/oss/upload";
    String BASE_URL_IMAGE_RELEASE_OLD = "http://main.example/proAppApi/oss/upload";
    String BASE_URL_IMAGE_BETA = "http://uat.example/proAppApi/oss/upload";
    String BASE_URL_IMAGE_BETA_OLD = "http://uat.example/proAppApi/oss/upload";
    String BASE_URL_IMAGE_DEBUG = "http://sit.example/proAppApi/oss/upload";
    String BASE_URL_IMAGE_DEBUG_OLD = "http://sit.example/proAppApi/oss/upload";

    String CLIENT_CODE_MIPDAAPP = "MIPDAAPP";
    String CLIENT_CODE_MAINAPPB = "MAINAPPB";
    String CLIENT_CODE_MAINSIAPPB = "MAINSIAPPB";
    String CLIENT_CODE_MIPOSAPP = "MIPOSAPP";
    String LOGIN_VERISON_NEW = "login_verison_new";
    String LOGIN_VERISON_OLD = "login_verison_old";
    /**
     * Token category names; NET_TOKEN_EGS holds the text ACS, not EGS.
     */
    String NET_TOKEN_COMMON = "COMMON";
    String NET_TOKEN_ESS = "ESS";
    String NET_TOKEN_EGS = "ACS";
    String NET_TOKEN_FMP = "FMP";
    String NET_TOKEN_PBP = "PBP";
    String NET_TOKEN_CSP = "CSP";
    String NET_TOKEN_PMS = "PMS";
    String NET_TOKEN_GSP = "GSP";
    String NET_TOKEN_BPP = "BPP";
    String NET_TOKEN_TSP = "TSP";
    String NET_TOKEN_LSS = "LSS";
}
