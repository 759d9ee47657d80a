// Stand-in for the maker's ad SDK: the consent presenter its splash launcher hands to the app's
// privacy dialog (accept records consent and goes on, reject leaves).
package presenter

interface Presenter {
    fun accept(action: () -> Unit)

    fun reject()
}
