// Stand-in for the school server, plain Node.js: the data of data.json, kept in memory; every answer is
// computed from it and from the JSON object that the app posts.
const db = JSON.parse(require('fs').readFileSync(__dirname + '/data.json', 'utf8'));

const fail = error => {
  throw { error };
};
const student = idNo => db.students.find(s => s.idNo === idNo.trim()) || fail(`No student with ID no ${idNo}`);
const routes = {
  '/behaviours/search': ({ search }) => db.behaviours.filter(b =>
    [b.idNo, b.studentName, b.behaviourTitle].some(v => v.toLowerCase().includes(search.toLowerCase()))),
  '/student': ({ idNo }) => student(idNo),
  // One record per ID no, with the student's name and class; an unknown ID refuses the whole call.
  '/behaviour/add': ({ idNos, attachments, ...fields }) => {
    const added = idNos.map(student).map(s => ({ ...s, ...fields, attachments: attachments.map(a => a.name) }));
    db.behaviours.push(...added);
    return added;
  },
  '/tasks': ({ user, state }) => ({
    toMe: db.tasks.filter(t => t.assignedTo === user && t.state === state),
    byMe: db.tasks.filter(t => t.assignedBy === user && t.state === state),
  }),
  '/task/add': task => db.tasks.push({ ...task, state: 'Pending' }) && task,
};

require('http').createServer((req, res) => {
  let body = '';
  req.on('data', chunk => (body += chunk)).on('end', () => {
    try {
      res.end(JSON.stringify((routes[req.url] || (() => fail(`No call ${req.url}`)))(JSON.parse(body))));
    } catch (e) {
      res.writeHead(400).end(JSON.stringify({ error: e.error || e.message }));
    }
  });
}).listen(process.env.PORT || 8085, 'localhost');
