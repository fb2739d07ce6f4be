/*
 * Open, empty subclass of BaseModel, adding nothing to what it inherits.
 */
package app.base

open class ExtendedModel : BaseModel() {

}
