/*
 * Stores the BRedTempPerformanceLog passed to its constructor in a final field.
 */
package com.honeywell.redlink.block;

final class BRedTempPerformanceLog$1
{
  final BRedTempPerformanceLog owner;

  BRedTempPerformanceLog$1(BRedTempPerformanceLog owner)
  {
    this.owner = owner;
  }
}
