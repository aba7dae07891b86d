// Shared by the rule pages: the app calls these after a page loads to put in its names.
function fill(cls, text) {
  var list = document.getElementsByClassName(cls);
  for (var i = 0; i < list.length; i++) list[i].textContent = text;
}
function setCompany(name) {
  fill('company', name);
}
function textModify(appName) {
  fill('appname', appName);
}
