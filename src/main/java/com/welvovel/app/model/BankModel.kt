/*
 * A bank with a code and a name. Both are non-null and have defaults, so it can be built with no
 * arguments.
 */
package com.welvovel.app.model

class BankModel(var code: String = "", var name: String = "")
