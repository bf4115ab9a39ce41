// Stand-in for the host's field editor of a set of weekdays.
package com.tridium.workbench.fieldeditors;

public class BDaysOfWeekBitsFE extends BSimpleFE
{
}
