/*
 * Declares no methods, so it serves only as a type.
 */
package com.welvovel.app.listener

interface TabRelaxNavigator
