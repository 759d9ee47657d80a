// Stand-in: Koin's scope-owner component (its close hook is internal). Only the member that
// app/task/DialogCallback's library branch (scope close) calls.
package component;

public interface ScopeComponent {
    void closeScope();
}
