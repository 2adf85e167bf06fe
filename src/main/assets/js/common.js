// Shared by the title, quit and result pages, en/ and jp/ alike.
var STORE_URL = 'market://details?id=jp.sellevik.rokumoku';

// Makes the element with this id run action when it is tapped, and stay where it is.
function bind(id, action) {
    document.getElementById(id).onclick = function () {
        action();
        return false;
    };
}
