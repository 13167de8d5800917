// Stand-in for the Bosch WDW SDK's log levels.
package com.bosch.wdw;

public enum LogLevel {
    None
}
