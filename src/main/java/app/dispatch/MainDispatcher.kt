/*
 * Joins DispatcherBase and Dispatchable into one abstract type and adds no members.
 */
package app.dispatch

import app.coroutines.DispatcherBase
import app.coroutines.Dispatchable

abstract class MainDispatcher : DispatcherBase(), Dispatchable
