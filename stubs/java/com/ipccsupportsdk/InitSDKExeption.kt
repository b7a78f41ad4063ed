// Stand-in for the vendor call-centre SDK (com.ipccsupportsdk): plain, no network; only the members the app calls (its R comes from aapt).
package com.ipccsupportsdk

/** Thrown when the SDK is used before init and setLiveConfig. */
class InitSDKExeption(message: String) : Exception(message)
