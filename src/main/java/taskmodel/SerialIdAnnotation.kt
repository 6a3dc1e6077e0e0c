/*
 * Annotation carrying a single integer id, given at each use site.
 */
package taskmodel

annotation class SerialIdAnnotation(val id: Int)
