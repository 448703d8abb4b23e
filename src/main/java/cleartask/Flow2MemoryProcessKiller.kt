/*
 * Gives app.clear.task.MemoryDataLoadContinuation the name cleartask.Flow2MemoryProcessKiller for
 * callers.
 */
package cleartask

typealias Flow2MemoryProcessKiller = app.clear.task.MemoryDataLoadContinuation
