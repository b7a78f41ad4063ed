/*
 * Declares no methods, so implementing it adds no obligations; it only marks a type.
 */
package com.welvovel.app.listener

interface NewRequestMapNavigator
