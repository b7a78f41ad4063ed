package com.welvovel.app.model

/**
 * A complaint subject. problemId -1 is the "please select" row.
 */
class ComplainProblemModel(var problemId: Long? = null, var problemName: String? = null)
