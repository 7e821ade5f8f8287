/*
 * Holds the schema version number shared by the database annotation.
 */
@file:JvmName("MainDataBaseKt")

package ua.ixrorex.mbezpeka.data.database

const val CURRENT_DATABASE_VERSION = 29
