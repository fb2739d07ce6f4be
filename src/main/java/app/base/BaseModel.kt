/*
 * Open, empty subclass of FilesBase that adds no state or behavior.
 */
package app.base

open class BaseModel : FilesBase() {

}
